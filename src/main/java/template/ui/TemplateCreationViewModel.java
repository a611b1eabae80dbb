/*
 * Holds the template being edited on the creation screen, read at save and delete time, plus the
 * PrisaVioHelper passed in at construction.
 */
package template.ui;

import androidx.lifecycle.ViewModel;

import app.model.TemplateModel;

import prisavio.PrisaVioHelper;

public final class TemplateCreationViewModel extends ViewModel {
    public TemplateModel selectedTemplate;
    public final PrisaVioHelper dataMediator;

    public TemplateCreationViewModel(
            PrisaVioHelper dataMediator
    ) {
        this.dataMediator = dataMediator;
    }
}
