package app.pattern;

/**
 * A rule that a value must match: its regular expression.
 */
public interface PatternRule {
    String getPattern();
}
