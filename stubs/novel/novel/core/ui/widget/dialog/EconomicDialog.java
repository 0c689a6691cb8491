package novel.novel.core.ui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import app.novel.shelf.sync.economic.popup.model.EconomicData;

import com.lanmelor.EconomicDialogListener;

/**
 * Stand-in for the shelf library's economic (membership offer) dialog (outside code no registry
 * serves): a plain dialog with the offer's title and text, its button and a close control,
 * answering the listener as the user acts.
 */
public class EconomicDialog extends DialogFragment {
    public EconomicDialogListener dialogListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EconomicData data = getArguments() != null
                ? (EconomicData) getArguments().getSerializable("bookshelfEconomicData") : null;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (data != null) {
            builder.setTitle(data.title);
            builder.setMessage(data.content);
        }
        String button = data != null && data.btnText != null ? String.valueOf(data.btnText) : "OK";
        builder.setPositiveButton(button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogListener != null) {
                    dialogListener.onConfirm();
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogListener != null) {
                    dialogListener.onClose();
                }
            }
        });
        return builder.create();
    }
}
