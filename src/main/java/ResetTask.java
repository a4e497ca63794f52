import java.util.TimerTask;

/**
 * Timer task that calls startGame on its SplashCanvas2 from the timer thread.
 */
class ResetTask extends TimerTask {
    final SplashCanvas2 controller;

    private ResetTask(SplashCanvas2 controller) {
        this.controller = controller;
    }

    public void run() {
        controller.startGame();
    }

    /**
     * The second argument is ignored. This constructor only forwards to the private one.
     */
    ResetTask(SplashCanvas2 controller, ResetTask unused) {
        this(controller);
    }
}
