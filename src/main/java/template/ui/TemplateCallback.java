/*
 * Receives a template row's position and model; the row's edit action calls onItemEdit.
 */
package template.ui;

import app.model.TemplateModel;

public interface TemplateCallback {
    void onItemClick(int position, TemplateModel templateModel);
    void onItemEdit(int position, TemplateModel templateModel);
}
