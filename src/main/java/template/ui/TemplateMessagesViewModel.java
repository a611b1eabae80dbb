/*
 * View model for the template list screen; it only holds the PrisaVioHelper given at construction.
 */
package template.ui;

import androidx.lifecycle.ViewModel;

import prisavio.PrisaVioHelper;

public final class TemplateMessagesViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;

    public TemplateMessagesViewModel(PrisaVioHelper dataMediator) {
        this.dataMediator = dataMediator;
    }
}
