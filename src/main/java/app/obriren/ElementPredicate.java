/*
 * Tests each answer by comparing its id with the stored elementId.
 */
package app.obriren;

import java.util.function.Predicate;

import app.model.QAElement;

/**
 * Matches the answer with the given id.
 */
public final class ElementPredicate implements Predicate<QAElement> {
    public final String elementId;

    public ElementPredicate(String elementId) {
        this.elementId = elementId;
    }

    @Override
    public boolean test(QAElement element) {
        // Calling equals on the element's id means a null elementId never matches any answer.
        return element.getId().equals(this.elementId);
    }
}
