package app.callback;

/**
 * One event from a dialog or a view; what data carries is given by the sender.
 */
public interface EventListener {
    void onEvent(Object data);
}
