package callback;

import app.functional.Mapper;

/** An observer that forwards to a callback; two such observers are equal when their callbacks are. */
public interface CallbackHolder {
    Mapper getCallback();
}
