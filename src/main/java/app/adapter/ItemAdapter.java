package app.adapter;

/**
 * Adapter type of the checkout screen's item lists (its items and its extra items). The screen
 * keeps two fields of this type and uses nothing else of it.
 */
public class ItemAdapter {
}
