package app.util;

import java.util.Locale;

public class StringUtils {

    public static String capitalizeWords(String str){
        // Splits on single whitespace characters, so two adjacent spaces yield an empty word.
        String[] words=str.split("\\s");
        StringBuilder capitalizeWord=new StringBuilder();
        for(String w:words){
            // An empty word from a leading or doubled space is skipped, since it has no
            // first character to capitalize.
            if(w.isEmpty()) continue;
            char first=w.charAt(0);
            String afterfirst=w.substring(1);
            capitalizeWord
                    .append(" ")
                    .append(Character.toUpperCase(first))
                    .append(afterfirst);
        }
        return capitalizeWord.toString().trim();
    }

    public static String cleanForFrenchCanada(String inputString) {
        // Only the exact fr-CA default locale is cleaned; every other locale gets the input back
        // unchanged, null included.
        if (Locale.getDefault().equals(Locale.CANADA_FRENCH)) {
            // Trailing commas are stripped before trailing question marks, so "Oui?," becomes
            // "Oui" but "Oui,?" becomes "Oui,".
            return isNullOrEmpty(inputString) ? "" : inputString.trim().replaceAll(",+$", "").replaceAll("\\?+$",""); //remove "?" and "," at the end of the string
        } else
            return inputString;
    }

    public static boolean isNullOrZero(Double d) {
        // Unboxes only after the null check, so a null Double never throws here.
        if (d == null || d == 0) return true;
        else return false;
    }

    public static boolean isNullOrEmpty(String str) {
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }
}
