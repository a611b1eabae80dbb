// Stand-in for ir.androidexception.datatable.DataTable (the DataTable library, not served here): a
// view that shows a header row and rows of cells, the cells sized by the header's weights.
package ir.androidexception.datatable;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ir.androidexception.datatable.model.DataTableHeader;
import ir.androidexception.datatable.model.DataTableRow;

/**
 * On inflate, builds a bold header row and then one row per data row, each cell weighted by the
 * header weight at its index, or 1 past the weights' end.
 */
public class DataTable extends LinearLayout {
    private DataTableHeader header;
    private ArrayList<DataTableRow> rows = new ArrayList<>();

    public DataTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHeader(DataTableHeader header) {
        this.header = header;
    }

    public void setRows(ArrayList<DataTableRow> rows) {
        this.rows = rows;
    }

    /** Builds the table's views from the header and rows set. */
    public void inflate(Context context) {
        removeAllViews();
        if (header == null) return;
        addView(row(context, header.getNames(), true));
        for (DataTableRow r : rows) addView(row(context, r.getValues(), false));
    }

    private LinearLayout row(Context context, List<String> cells, boolean bold) {
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        List<Integer> weights = header.getWeights();
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < cells.size(); i++) {
            TextView cell = new TextView(context);
            cell.setText(cells.get(i));
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(pad, pad, pad, pad);
            if (bold) cell.setTypeface(Typeface.DEFAULT_BOLD);
            line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, i < weights.size() ? weights.get(i) : 1));
        }
        return line;
    }
}
