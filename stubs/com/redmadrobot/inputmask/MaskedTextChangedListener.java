// Stand-in for input-mask-android's MaskedTextChangedListener, written for this project: keeps an
// EditText's text in the form of a mask. Mask syntax: inside [] a 0/9 is a digit (required/optional),
// A/a a letter, _/- a letter or digit; {x} and any other character are fixed characters. Typed
// characters that fit are extracted in order and laid into the mask; a fixed character appears
// only when typed text follows it.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import java.util.ArrayList;
import java.util.List;

public class MaskedTextChangedListener implements TextWatcher {
    private final List<char[]> tokens = new ArrayList<>(); // {kind, char}: 'v' value slot, 'f' fixed
    private final EditText field;
    private boolean formatting;

    public MaskedTextChangedListener(String format, EditText field) {
        this.field = field;
        boolean inBlock = false;
        boolean inFixed = false;
        for (char c : format.toCharArray()) {
            if (c == '[' || c == ']') {
                inBlock = c == '[';
            } else if (c == '{' || c == '}') {
                inFixed = c == '{';
            } else if (inBlock && !inFixed && "09Aa_-".indexOf(c) >= 0) {
                tokens.add(new char[] {'v', c});
            } else {
                tokens.add(new char[] {'f', c});
            }
        }
    }

    private static boolean accepts(char slot, char c) {
        switch (slot) {
            case '0': case '9': return Character.isDigit(c);
            case 'A': case 'a': return Character.isLetter(c);
            default: return Character.isLetterOrDigit(c);
        }
    }

    /** Lays the characters of the text that fit into the mask. */
    String format(String text) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        for (char[] token : tokens) {
            if (token[0] == 'f') {
                if (i >= text.length()) break;
                out.append(token[1]);
                if (text.charAt(i) == token[1]) i++;
            } else {
                while (i < text.length() && !accepts(token[1], text.charAt(i))) i++;
                if (i >= text.length()) break;
                out.append(text.charAt(i++));
            }
        }
        return out.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        String text = s.toString();
        String formatted = format(text);
        if (formatted.equals(text)) return;
        int caret = field.getSelectionEnd();
        boolean caretAtEnd = caret < 0 || caret >= text.length();
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        field.setSelection(caretAtEnd ? formatted.length() : Math.min(caret, formatted.length()));
    }
}
