package app.choice;

/**
 * What a choice carousel's handler is; the carousel keeps one for its view and asks nothing of it.
 */
public interface ChoiceCallbacks {
}
