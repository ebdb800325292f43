/*
 * Immutable once built: an int code and an untyped payload that may be null. Receivers must cast
 * getData to the type that the code implies.
 */
package app.content.event;

/**
 * What goes over EventBus: a code saying what happened and an optional payload.
 */
public class EventMessage {
    private final int code;
    private final Object data;

    public EventMessage(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
