package app.service;

/**
 * An action kept to be carried out later, such as starting an activity for a result.
 */
abstract class PendingAction {

    public abstract void execute();
}
