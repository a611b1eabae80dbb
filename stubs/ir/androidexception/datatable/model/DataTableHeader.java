// Stand-in for ir.androidexception.datatable.model.DataTableHeader (the DataTable library, not served
// here): the column names and their width weights.
package ir.androidexception.datatable.model;

import java.util.ArrayList;

public class DataTableHeader {
    private final ArrayList<String> names;
    private final ArrayList<Integer> weights;

    public DataTableHeader(ArrayList<String> names, ArrayList<Integer> weights) {
        this.names = names;
        this.weights = weights;
    }

    public ArrayList<String> getNames() {
        return names;
    }

    public ArrayList<Integer> getWeights() {
        return weights;
    }
}
