package app.executor;

/**
 * The kind of work an executor is asked for: work that may wait to save power, or work that should
 * run at once.
 */
public enum LandingPresenter {
    LOW_POWER,
    HIGH_SPEED
}
