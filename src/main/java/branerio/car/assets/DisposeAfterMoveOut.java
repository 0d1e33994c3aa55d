/*
 * Runnable that disposes its screen. BaseScreen.hide queues it after the move-out action.
 */
package branerio.car.assets;

class DisposeAfterMoveOut implements Runnable {
	final BaseScreen screen;

	DisposeAfterMoveOut(BaseScreen screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		this.screen.dispose();
	}
}
