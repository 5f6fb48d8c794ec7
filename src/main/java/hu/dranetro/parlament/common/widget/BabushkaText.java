/*
 * Keeps an ordered list of immutable pieces and rebuilds the whole spanned text from them on each
 * display, so pieces added later appear only after the next display call. Each Piece comes from
 * its Builder, which defaults to opaque grey text at the view's normal size.
 */
package hu.dranetro.parlament.common.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A TextView whose text is built from pieces, each with its own colour and relative size. Pieces
 * are collected with addPiece and shown by display.
 */
public class BabushkaText extends TextView {

    private final List<Piece> pieces = new ArrayList<>();

    public BabushkaText(Context context) {
        super(context);
    }

    public BabushkaText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BabushkaText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addPiece(Piece piece) {
        pieces.add(piece);
    }

    /**
     * Drops every piece and clears the text.
     */
    public void reset() {
        pieces.clear();
        // The text is cleared at once, whereas addPiece alone leaves the screen unchanged until
        // display runs.
        setText("");
    }

    public void display() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Piece piece : pieces) {
            // start is the length before appending, so both spans cover only this piece; pieces
            // "12" and " db" get spans 0–2 and 2–5.
            int start = builder.length();
            builder.append(piece.text);
            // EXCLUSIVE_EXCLUSIVE keeps a span from growing over text inserted at its edges.
            builder.setSpan(new ForegroundColorSpan(piece.textColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The factor scales the view's text size, e.g. 1.5 draws the piece half again as
            // large.
            builder.setSpan(new RelativeSizeSpan(piece.textSizeRelative), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }

    public static class Piece {

        private final String text;
        private final int textColor;
        private final float textSizeRelative;

        /**
         * Copies the builder's values, so changing the builder afterwards does not alter a built
         * piece.
         */
        private Piece(Builder builder) {
            text = builder.text;
            textColor = builder.textColor;
            textSizeRelative = builder.textSizeRelative;
        }

        public static class Builder {

            private final String text;
            /**
             * Opaque grey, the alpha byte being FF.
             */
            private int textColor = 0xFF414141;
            private float textSizeRelative = 1f;

            public Builder(String text) {
                // String.valueOf turns a null text into the string "null" rather than storing
                // null.
                this.text = String.valueOf(text);
            }

            public Builder textColor(int textColor) {
                this.textColor = textColor;
                return this;
            }

            public Builder textSizeRelative(float textSizeRelative) {
                this.textSizeRelative = textSizeRelative;
                return this;
            }

            public Piece build() {
                return new Piece(this);
            }
        }
    }
}
