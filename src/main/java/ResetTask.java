import java.util.TimerTask;

/**
 * Timer task that calls endSplash on its SplashCanvas2 from the timer thread.
 */
class ResetTask extends TimerTask {
    final SplashCanvas2 controller;

    ResetTask(SplashCanvas2 controller) {
        this.controller = controller;
    }

    public void run() {
        controller.endSplash();
    }
}
