/*
 * Final step of the result panel's intro animation: adds the menu and next buttons to the panel so
 * they become visible and clickable, and does nothing if any of them is null.
 */
package branerio.car.drive.followfinger;

class ShowButtonsRunnable implements Runnable {

    final ResultDialog dialog;

    ShowButtonsRunnable(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.panel == null || dialog.menuButton == null || dialog.nextButton == null) {        
            return;
        }
        dialog.panel.addActor(dialog.menuButton);
        dialog.panel.addActor(dialog.nextButton);
    }
}
