/*
 * Answers from PermissionUtil.checkVersion's consent dialog; exactly one method runs for each
 * dialog.
 */
package app.content;

/**
 * The answer to the consent dialog: onUpdate on agree, onCancel on refuse.
 */
public interface VersionCallback {
    void onUpdate();

    void onCancel();
}
