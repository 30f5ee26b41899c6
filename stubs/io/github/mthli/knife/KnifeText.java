/*
 * Stand-in for io.github.mthli:knife, which no registry here serves: an EditText whose format
 * calls put Android spans on the selection, with undo and redo of its text.
 */
package io.github.mthli.knife;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.BulletSpan;
import android.text.style.CharacterStyle;
import android.text.style.QuoteSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class KnifeText extends EditText {
    public static final int FORMAT_BOLD = 1, FORMAT_ITALIC = 2, FORMAT_UNDERLINE = 3,
            FORMAT_STRIKETHROUGH = 4, FORMAT_BULLET = 5, FORMAT_QUOTE = 6;

    /**
     * The history here is always on and grows without a limit, unlike Knife, whose history can be
     * switched off and is capped by a size attribute.
     */
    private final List<SpannableStringBuilder> history = new ArrayList<>();
    private int historyIndex = -1;
    private boolean restoring;

    public KnifeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                remember();
            }
        });
        remember();
    }

    /** Keeps the text as it is now, dropping any redo steps. */
    private void remember() {
        if (restoring) {
            return;
        }
        while (history.size() > historyIndex + 1) {
            history.remove(history.size() - 1);
        }
        history.add(new SpannableStringBuilder(getText()));
        historyIndex = history.size() - 1;
    }

    private void restore(int index) {
        historyIndex = index;
        restoring = true;
        setText(new SpannableStringBuilder(history.get(index)));
        setSelection(getText().length());
        restoring = false;
    }

    public void undo() {
        if (historyIndex > 0) {
            restore(historyIndex - 1);
        }
    }

    public void redo() {
        if (historyIndex < history.size() - 1) {
            restore(historyIndex + 1);
        }
    }

    public void bold(boolean valid) {
        format(FORMAT_BOLD, valid);
    }

    public void italic(boolean valid) {
        format(FORMAT_ITALIC, valid);
    }

    public void underline(boolean valid) {
        format(FORMAT_UNDERLINE, valid);
    }

    public void strikethrough(boolean valid) {
        format(FORMAT_STRIKETHROUGH, valid);
    }

    public void bullet(boolean valid) {
        format(FORMAT_BULLET, valid);
    }

    public void quote(boolean valid) {
        format(FORMAT_QUOTE, valid);
    }

    private Object newSpan(int format) {
        switch (format) {
            case FORMAT_BOLD: return new StyleSpan(Typeface.BOLD);
            case FORMAT_ITALIC: return new StyleSpan(Typeface.ITALIC);
            case FORMAT_UNDERLINE: return new UnderlineSpan();
            case FORMAT_STRIKETHROUGH: return new StrikethroughSpan();
            // Bullets and quotes here are the platform BulletSpan and QuoteSpan, while Knife draws
            // them with its own KnifeBulletSpan and KnifeQuoteSpan.
            case FORMAT_BULLET: return new BulletSpan();
            default: return new QuoteSpan();
        }
    }

    private boolean isFormat(Object span, int format) {
        switch (format) {
            case FORMAT_BOLD: return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD;
            case FORMAT_ITALIC: return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC;
            case FORMAT_UNDERLINE: return span instanceof UnderlineSpan && !(span instanceof URLSpan);
            case FORMAT_STRIKETHROUGH: return span instanceof StrikethroughSpan;
            case FORMAT_BULLET: return span instanceof BulletSpan;
            default: return span instanceof QuoteSpan;
        }
    }

    /** Bullets and quotes cover whole lines; the other formats cover the selection. */
    private int[] range(int format) {
        int start = getSelectionStart(), end = getSelectionEnd();
        if (format == FORMAT_BULLET || format == FORMAT_QUOTE) {
            String text = getText().toString();
            start = text.lastIndexOf('\n', Math.max(start - 1, 0)) + 1;
            if (getSelectionStart() == 0) {
                start = 0;
            }
            int lineEnd = text.indexOf('\n', end);
            end = lineEnd < 0 ? text.length() : lineEnd;
        }
        return new int[]{start, end};
    }

    private void format(int format, boolean valid) {
        int[] r = range(format);
        if (r[0] >= r[1]) {
            return;
        }
        Editable text = getText();
        if (valid) {
            text.setSpan(newSpan(format), r[0], r[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            for (Object span : text.getSpans(r[0], r[1], Object.class)) {
                if (isFormat(span, format)) {
                    int spanStart = text.getSpanStart(span), spanEnd = text.getSpanEnd(span);
                    text.removeSpan(span);
                    // The parts of the span outside the selection keep the format.
                    if (spanStart < r[0]) {
                        text.setSpan(newSpan(format), spanStart, r[0], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (spanEnd > r[1]) {
                        text.setSpan(newSpan(format), r[1], spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        remember();
    }

    /** Whether the whole selection (its lines, for bullet and quote) carries the format. */
    public boolean contains(int format) {
        int[] r = range(format);
        Editable text = getText();
        if (r[0] >= r[1]) {
            return false;
        }
        boolean[] covered = new boolean[r[1] - r[0]];
        for (Object span : text.getSpans(r[0], r[1], Object.class)) {
            if (isFormat(span, format)) {
                for (int i = Math.max(text.getSpanStart(span), r[0]); i < Math.min(text.getSpanEnd(span), r[1]); i++) {
                    covered[i - r[0]] = true;
                }
            }
        }
        for (boolean c : covered) {
            if (!c) {
                return false;
            }
        }
        return true;
    }

    public void link(String link, int start, int end) {
        if (start >= end) {
            return;
        }
        for (URLSpan span : getText().getSpans(start, end, URLSpan.class)) {
            getText().removeSpan(span);
        }
        getText().setSpan(new URLSpan(link), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        remember();
    }

    /** Removes every format from the whole text. */
    public void clearFormats() {
        Editable text = getText();
        for (Object span : text.getSpans(0, text.length(), Object.class)) {
            if (span instanceof CharacterStyle || span instanceof BulletSpan || span instanceof QuoteSpan) {
                text.removeSpan(span);
            }
        }
        remember();
    }
}
