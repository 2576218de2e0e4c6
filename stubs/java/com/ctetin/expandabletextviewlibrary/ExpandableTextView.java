// Stand-in for the expandable text view library's ExpandableTextView: shows its content folded to
// a few lines; a click unfolds or folds it.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    private static final int FOLDED_LINES = 4;
    private boolean expanded;
    private boolean needSelf;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
            }
        });
    }

    /** Shows content folded. */
    public void setContent(String content) {
        expanded = false;
        setMaxLines(FOLDED_LINES);
        setText(content);
    }

    /** Whether self-defined link marks in the content are looked for; this stand-in shows them as plain text. */
    public void setNeedSelf(boolean needSelf) {
        this.needSelf = needSelf;
    }
}
