/*
 * Acts on the Copy or Share button of the ayat detail dialog built by AyatActionListener, choosing
 * the action by kind. Kind 0 puts the text plus a fixed promotional line on the clipboard and
 * shows a toast. Any other kind sends the text, with the same line appended, through the system
 * share chooser. The context is reached through the owning listener's adapter.
 */
package app.quran.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

public final class ShareDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AyatActionListener owner;
    public final String text;

    public ShareDialogListener(AyatActionListener owner, String text, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String text = this.text;
        AyatActionListener owner = this.owner;
        switch (this.kind) {
            case 0: {
                ClipboardManager clipboard = (ClipboardManager) owner.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text has a space after the line break, while the shared text below
                // does not.
                ClipData clip = ClipData.newPlainText("label", text+"\n Get Nepali Quran App from Playstore");
                clipboard.setPrimaryClip(clip);
                Toast.makeText(owner.adapter.context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                shareIntent.putExtra(Intent.EXTRA_TEXT, text + "\nGet Nepali Quran App from Playstore");

                owner.adapter.context.startActivity(Intent.createChooser(shareIntent, "Share via"));
                break;
            }
        }
    }
}
