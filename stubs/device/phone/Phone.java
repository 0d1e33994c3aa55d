// Device stand-in: the phone's part for CarAndroidLauncher under Robolectric, and no more. It
// starts the app on a 16:9 landscape phone (robolectric.properties), makes the GL thread's calls
// with steady 1/60 s frames paced in real time, passes touches and the back key to the view on top
// as MotionEvents and KeyEvents, lets the main looper run what is posted to it, starts the
// activities that the app asks for, plays the WebView's page loads, and tells what the screen
// shows. This machine reaches no web server: a remote page fails as a phone without one would.
// libGDX's random generator is seeded, so that the same steps play the same level.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import branerio.car.assets.BaseGame;
import branerio.car.drive.followfinger.CarAndroidLauncher;

public class Phone {
    static final long FRAME_NANOS = 16_666_667L;
    /**
     * This GL10 does nothing: each call returns null, and any call returning a String gives
     * "OpenGL ES 2.0", whereas a real GL draws and answers.
     */
    static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getReturnType() == String.class ? "OpenGL ES 2.0" : null);
    static final Field LAST_FRAME_TIME;

    static {
        try {
            LAST_FRAME_TIME = AndroidGraphics.class.getDeclaredField("lastFrameTime");
            LAST_FRAME_TIME.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    public CarAndroidLauncher launcher;
    /** The activity that the app started over the game, or null. */
    public Activity top;
    AndroidGraphics graphics;
    final NetworkInfo network = connectivity().getActiveNetworkInfo();
    String loadedUrl;
    float touchX, touchY;
    long downTime;
    long nextFrame;

    /** Starts the app and lets it run until its menu has loaded. */
    public static Phone start() {
        // Every media source then reports a length of 1000 ms with no preparation delay, whatever
        // the file holds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Phone phone = new Phone();
        phone.launch();
        return phone;
    }

    void launch() {
        MathUtils.random.setSeed(1);
        launcher = Robolectric.buildActivity(CarAndroidLauncher.class).setup().get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        graphics.onSurfaceCreated(GL, null);
        graphics.onSurfaceChanged(GL, graphics.getWidth(), graphics.getHeight());
        for (int i = 0; i < 3600 && !screen().contains("bplay"); i++) {
            frames(1);
        }
    }

    /** Ends the app and starts it again; stored settings stay. */
    public void restart() {
        launcher.finish();
        top = null;
        launch();
    }

    public BaseGame game() {
        return (BaseGame) launcher.getApplicationListener();
    }

    public boolean finished() {
        return launcher.isFinishing();
    }

    public void frames(int count) {
        for (int i = 0; i < count && !finished(); i++) {
            long early = nextFrame - System.nanoTime();
            nextFrame = Math.max(nextFrame, System.nanoTime()) + FRAME_NANOS;
            try {
                if (early > 0) {
                    Thread.sleep(early / 1_000_000, (int) (early % 1_000_000));
                }
                // Setting lastFrameTime one frame back makes onDrawFrame measure close to 1/60 s,
                // however long the sleep or the last frame took; on a device the delta is the real
                // gap between frames.
                LAST_FRAME_TIME.setLong(graphics, System.nanoTime() - FRAME_NANOS);
            } catch (IllegalAccessException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
            graphics.onDrawFrame(GL);
            idle();
        }
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        if (next != null) {
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // A started activity replaces top, so at most one activity sits over the game;
                // Android would stack a second one over the first.
                top = Robolectric.buildActivity(type, next).setup().get();
                loadedUrl = null;
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        if (top != null) {
            loadPage();
            if (top.isFinishing()) {
                top = null;
            }
        }
    }

    /** Finishes the WebView's page load: bundled pages load, remote ones find no server. */
    void loadPage() {
        WebView web = find(top.getWindow().getDecorView(), WebView.class);
        String url = web == null ? null : shadowOf(web).getLastLoadedUrl();
        if (url == null || url.equals(loadedUrl)) {
            return;
        }
        loadedUrl = url;
        WebViewClient client = shadowOf(web).getWebViewClient();
        String asset = "file:///android_asset/";
        if (!url.startsWith(asset)) {
            client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
        } else {
            try {
                top.getAssets().open(url.substring(asset.length())).close();
            } catch (java.io.IOException e) {
                client.onReceivedError(web, WebViewClient.ERROR_FILE_NOT_FOUND, "net::ERR_FILE_NOT_FOUND", url);
            }
        }
        // Every handled URL gets onPageFinished at once, and a bundled page is only checked to
        // exist, never rendered.
        client.onPageFinished(web, url);
    }

    /** Touches and releases at (x, y) in the game's units; then a second passes. */
    public void tap(float x, float y) {
        down(x, y);
        up();
        frames(60);
    }

    public void down(float x, float y) {
        downTime = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y);
    }

    public void move(float x, float y) {
        touch(MotionEvent.ACTION_MOVE, x, y);
    }

    public void up() {
        touch(MotionEvent.ACTION_UP, touchX, touchY);
    }

    void touch(int action, float x, float y) {
        touchX = x;
        touchY = y;
        Vector2 pixel = game().stage.stageToScreenCoordinates(new Vector2(x, y));
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, pixel.x, pixel.y, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
        frames(1);
    }

    /** Presses and releases the back key; then a second passes. */
    public void back() {
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent event = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (top != null) {
                top.dispatchKeyEvent(event);
            } else {
                graphics.getView().dispatchKeyEvent(event);
            }
            frames(1);
        }
        frames(60);
    }

    /** Turns the phone's network on or off. */
    public void net(boolean on) {
        shadowOf(connectivity()).setActiveNetworkInfo(on ? network : null);
    }

    static ConnectivityManager connectivity() {
        return (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    View view() {
        return top != null ? top.getWindow().getDecorView() : graphics.getView();
    }

    /** What the screen shows: the game's screen and its actors, or the activity on top. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        if (finished()) {
            return out.append("The app has finished.\n").toString();
        }
        if (top != null) {
            out.append("Activity ").append(top.getClass().getSimpleName()).append('\n');
            describe(top.getWindow().getDecorView(), out);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                out.append("  dialog: ").append(dialog instanceof ProgressDialog
                        ? shadowOf((ProgressDialog) dialog).getMessage() : "").append('\n');
            }
            if (ShadowToast.getLatestToast() != null) {
                out.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            }
            return out.toString();
        }
        out.append("Screen ").append(game().screen).append('\n');
        Map<String, List<String>> actors = new LinkedHashMap<>();
        collect(game().stage.getRoot(), actors);
        for (Map.Entry<String, List<String>> entry : actors.entrySet()) {
            List<String> places = entry.getValue();
            if (places.size() > 20) {
                out.append("  ").append(entry.getKey()).append(" x").append(places.size()).append(", first")
                        .append(places.get(0)).append(", last").append(places.get(places.size() - 1)).append('\n');
            } else {
                for (String place : places) {
                    out.append("  ").append(entry.getKey()).append(place).append('\n');
                }
            }
        }
        return out.toString();
    }

    void collect(Actor actor, Map<String, List<String>> actors) {
        if (!actor.isVisible()) {
            return;
        }
        String name = null;
        if (actor instanceof Label) {
            name = "label \"" + ((Label) actor).getText() + "\"";
        } else if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable) {
            TextureRegion region = ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion();
            Texture texture = region.getTexture();
            name = region instanceof AtlasRegion ? "region " + ((AtlasRegion) region).name
                    : texture.getTextureData() instanceof FileTextureData
                    ? "image " + ((FileTextureData) texture.getTextureData()).getFileHandle().path() : "shade";
        }
        if (name != null) {
            float left = Float.MAX_VALUE, bottom = Float.MAX_VALUE, right = -Float.MAX_VALUE, top = -Float.MAX_VALUE;
            for (int corner = 0; corner < 4; corner++) {
                Vector2 point = actor.localToStageCoordinates(
                        new Vector2(corner % 2 * actor.getWidth(), corner / 2 * actor.getHeight()));
                left = Math.min(left, point.x);
                bottom = Math.min(bottom, point.y);
                right = Math.max(right, point.x);
                top = Math.max(top, point.y);
            }
            actors.computeIfAbsent(name, key -> new ArrayList<>()).add(String.format(" at %.0f,%.0f size %.0fx%.0f",
                    left, bottom, right - left, top - bottom));
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                collect(child, actors);
            }
        }
    }

    void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            out.append("  page: ").append(shadowOf((WebView) view).getLastLoadedUrl()).append('\n');
        } else if (view.getId() > 0 && !(view instanceof ViewGroup)) {
            int[] pixel = new int[2];
            view.getLocationOnScreen(pixel);
            Vector2 a = game().stage.screenToStageCoordinates(new Vector2(pixel[0], pixel[1]));
            Vector2 b = game().stage.screenToStageCoordinates(
                    new Vector2(pixel[0] + view.getWidth(), pixel[1] + view.getHeight()));
            out.append(String.format("  %s at %.0f,%.0f size %.0fx%.0f%n",
                    view.getResources().getResourceEntryName(view.getId()), a.x, b.y, b.x - a.x, a.y - b.y));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
