/*
 * Contract for testing a value against a pattern rule, with or without prefix matches.
 */
package app.regex;

import app.pattern.PatternRule;

public interface RuleMatcher {

  boolean matches(CharSequence value, PatternRule rule, boolean allowPrefixMatch);

}
