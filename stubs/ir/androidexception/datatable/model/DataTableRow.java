// Stand-in for ir.androidexception.datatable.model.DataTableRow (the DataTable library, not served
// here): the cell values of one row.
package ir.androidexception.datatable.model;

import java.util.ArrayList;

public class DataTableRow {
    private final ArrayList<String> values;

    public DataTableRow(ArrayList<String> values) {
        this.values = values;
    }

    public ArrayList<String> getValues() {
        return values;
    }
}
