package callback;

/**
 * Called once when a CountDownView's countdown reaches zero, on the main thread.
 */
public interface FinishListener {
    void onFinish();
}
