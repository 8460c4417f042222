package sdk.app.function;

/**
 * Handed along with an app function (an app:// link) by the page that asked for it.
 */
public interface AppFunctionCallback {
}
