/*
 * Callbacks for an install dialog's three outcomes, each taking no arguments.
 */
package mobi.oneway.export.AdListener;

public interface InstallDialogListener {
    void install();

    void exit();

    void cancle();
}
