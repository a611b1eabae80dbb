/*
 * Handles a click on one package row of a RecyclerAdapter, chosen by an action code fixed at
 * construction. Action 0 opens the editor with the PackageModel at the row position as the "pkg"
 * extra. Any other code builds a yes/no delete confirmation, keeps it in adapter.dialog and shows
 * it.
 */
package app.pkglist;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.model.PackageModel;

import in.elrerel.mygym.ui.editpackage.EditPackageActivity;

import app.ui.adapters.RecyclerAdapter;

import app.gym.handlers.DialogClickListener;

import app.ui.dialogs.CancelDialogListener;

public final class PackageActionListener implements View.OnClickListener {
	public final int action;
	public final RecyclerAdapter adapter;
	/**
	 * Fixed when the listener is built, then used as an index into adapter.items at click time.
	 */
	public final int position;

	@Override
	public final void onClick(final View view) {
		int i;
		PackageModel data;
		final RecyclerAdapter adapter = this.adapter;
		i = this.position;
		// Action 0 opens the package editor, any other action asks to delete the package
		switch (this.action) {
			case 0:
				data = (PackageModel) adapter.items.get(i);
				final Intent editPackageIntent = new Intent(adapter.context, EditPackageActivity.class);
				// Needed because adapter.context need not be an Activity, and Android rejects
				// starting an activity from such a context without this flag.
				editPackageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				editPackageIntent.putExtra("pkg", data);
				adapter.context.startActivity(editPackageIntent);
				return;
			default:
				data = (PackageModel) adapter.items.get(i);
				final AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
				builder.setMessage("Are you sure, You want to delete this package?");
				builder.setPositiveButton("yes", new DialogClickListener(adapter, data, i, 1));
				builder.setNegativeButton("No", new CancelDialogListener(adapter, 4));
				adapter.dialog = builder.create();
				((AlertDialog) adapter.dialog).show();
				return;
		}
	}

	public PackageActionListener(final RecyclerAdapter adapter, final int position, final int action) {
		this.action = action;
		this.adapter = adapter;
		this.position = position;
	}
}
