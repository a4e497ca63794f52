/*
 * Timer task that checks its owner's click flags on run; each set flag calls its static
 * SoundMenuCanvas handler, then is cleared.
 */
import java.util.TimerTask;

class DeferredActionTask extends TimerTask
{
  final SoundMenuCanvas owner;

  DeferredActionTask(SoundMenuCanvas owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    if (owner.onClicked) {
      SoundMenuCanvas.exitFromTimer(owner);
      owner.onClicked = false;
    }
    
    if (owner.offClicked) {
      SoundMenuCanvas.returnFromTimer(owner);
      owner.offClicked = false;
    }
  }
}
