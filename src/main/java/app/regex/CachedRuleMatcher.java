/*
 * Decides whether a character sequence matches a rule's regular expression, compiling each
 * distinct expression once and reusing it from a cache of up to 100 entries. Prefix matches count
 * only when the caller allows them.
 */
package app.regex;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.pattern.PatternRule;

public final class CachedRuleMatcher implements RuleMatcher {

  public final PatternCache cache;

  public CachedRuleMatcher() {
    cache = new PatternCache(100);
  }

  public static boolean matchesPattern(final CharSequence s, final Pattern p, final boolean allowPrefixMatch) {
    final Matcher m = p.matcher(s);

    // lookingAt anchors at the start only; for pattern "ab", input "xab" fails here, while "abc"
    // passes and then fails the full match.
    if (!m.lookingAt()) {
      return false;
    }

    if (m.matches()) {
      return true;
    } else {
      // Only a prefix matched
      return allowPrefixMatch;
    }
  }

  @Override
  public boolean matches(final CharSequence s, final PatternRule rule, final boolean allowPrefixMatch) {
    final String regExp = rule.getPattern();

    // An empty expression is rejected before it reaches the cache or the compiler.
    if (regExp.length() == 0) {
      return false;
    }
    final PatternCache cache1 = cache;
    return matchesPattern(s, cache1.get(regExp), allowPrefixMatch);
  }

  public static RuleMatcher create() {
    return new CachedRuleMatcher();
  }

}
