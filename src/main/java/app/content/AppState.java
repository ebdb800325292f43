/*
 * Keeps the paid flag in one static field for the whole process; isAdEnabled is simply its
 * negation.
 */
package app.content;

/**
 * The paid state. The billing service is a stand-in that answers unpaid.
 */
public class AppState {

    /**
     * Defaults to false and only setPaid changes it, so every launch starts unpaid with ads on.
     */
    private static boolean paid;

    /**
     * Answers at once with the current state.
     */
    public static void requestState(ResultListener listener) {
        listener.onResult(isPaid());
    }

    public static boolean isPaid() {
        return paid;
    }

    public static boolean isAdEnabled() {
        return !isPaid();
    }

    /**
     * For tests only; nothing in the app calls it.
     */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public interface ResultListener {
        void onResult(boolean isPaid);
    }
}
