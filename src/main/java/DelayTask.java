/*
 * Timer task that calls endSplash on the given splash canvas when it fires.
 */
import java.util.TimerTask;

public class DelayTask extends TimerTask {
    final SplashCanvas screen;

    public DelayTask(SplashCanvas screen) {
        this.screen = screen;
    }

    public void run() {
        screen.endSplash();
    }
}
