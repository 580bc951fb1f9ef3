/*
 * Runs one of thirteen actions picked by kind, with target cast to the type that kind needs, so
 * one Runnable class covers map refreshes, connection handling, auto-scrolling, scrollbar fading,
 * list item animation and toolbar menus. Kind 0 reposts itself every 15 seconds on the map
 * screen's main handler, forming the refresh loop that LifecycleCallbacks starts and stops. Kind 6
 * reposts itself on each animation frame while auto-scrolling continues. One constructor takes
 * kind as given, and the other two fix kind at 4 or 5.
 */
package app.car.groups;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import api.ApiClient;

import autoscroll.AutoScroller;
import autoscroll.ScrollRamp;

import common.Casts;

import connection.CallManager;
import connection.ConnectionHandler;
import connection.PendingCall;
import connection.SignInTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

import popup.MenuPresenter;
import popup.PopupListView;

import recycler.FastScrollbar;
import recycler.ItemAnimation;
import recycler.ListItemAnimator;

import remote.SupabaseClient;

import status.ConnectionStatus;

import views.ViewFields;

import work.PendingWork;

public final class ViewTask implements Runnable {
    /**
     * Values from 0 to 11 pick a named case; any other value takes the default branch, which
     * expects a Toolbar target.
     */
    public final int kind;
    /**
     * Its type must match kind, because each branch in run() casts it without checking.
     */
    public final Object target;

    public ViewTask(CallManager manager, PendingCall call) {
        this.kind = 4;
        this.target = call;
    }

    /**
     * The caller must pair kind with a target of the type that branch casts to, such as a
     * GroupMapScreen for 0 or a RecyclerView for 9.
     */
    public ViewTask(Object self, int kind) {
        this.kind = kind;
        this.target = self;
    }

    // Always runs as kind 5, whatever kind is passed.
    public ViewTask(SupabaseClient client, int kind) {
        this.kind = 5;
        this.target = client;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Refreshes with false, unlike the refreshes that pass true from a click or when
                // no state is loaded yet.
                GroupMapScreen mapScreen = (GroupMapScreen) obj;
                mapScreen.refresh(false);
                // Reposting this same object keeps the loop stoppable: when it is the screen's
                // updateCallback, removeCallbacks in LifecycleCallbacks cancels the next run.
                mapScreen.mainHandler.postDelayed(this, 15000L);
                return;
            case 1:
                ((ConnectionHandler) obj).connect();
                return;
            case 2:
                ApiClient client = ((ConnectionHandler) ((SupabaseClient) obj).delegate).client;
                // Example: a client class named ApiClient gives the reason ApiClient disconnecting
                // because it was signed out, using the runtime class name.
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 3:
                ((SignInTask) obj).callback.onResult(new ConnectionStatus(4));
                return;
            case 4:
                throw null;
            case 5:
                Object delegate = ((SupabaseClient) obj).delegate;
                return;
            case 6:
                AutoScroller scroller = (AutoScroller) obj;
                PopupListView view = scroller.view;
                ScrollRamp anim = scroller.ramp;
                MotionEvent cancelEvent = null;
                // Nothing happens unless the scroller is marked as animating; the flag is
                // rewritten at the end of each frame that gets this far.
                if (scroller.animating) {
                    // On the first frame after a reset request, the ramp restarts at the current
                    // time with no stop time, and lastTime equals the start, so the first scroll
                    // delta is near zero.
                    if (scroller.needsReset) {
                        scroller.needsReset = false;
                        anim.startTime = AnimationUtils.currentAnimationTimeMillis();
                        anim.stopTime = -1L;
                        anim.lastTime = anim.startTime;
                        anim.stopValue = 0.5f;
                    }
                    long endTime = anim.stopTime;
                    boolean animating = true;
                    // The ramp runs while no stop time is set, or until rampDownDuration has
                    // passed after it; for example, stopTime 1000 and rampDownDuration 500 end
                    // scrolling once the clock passes 1500.
                    if (endTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= anim.stopTime + anim.rampDownDuration) {
                        if (scroller.shouldAnimate()) {
                            // Before the first scroll step, an ACTION_CANCEL event (action 3) at
                            // 0,0 is sent to the view, so any touch gesture it is tracking is
                            // abandoned before the list moves under it.
                            if (scroller.needsCancel) {
                                scroller.needsCancel = false;
                                long now = SystemClock.uptimeMillis();
                                cancelEvent = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                                view.onTouchEvent(cancelEvent);
                                cancelEvent.recycle();
                            }
                            // lastTime is set by the reset block above; a value of zero means the
                            // ramp was never started.
                            if (anim.lastTime == 0) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long millis = AnimationUtils.currentAnimationTimeMillis();
                            float progress = anim.valueAt(millis);
                            // Together with the next line, the factor is 4p(1 − p), which is 0 at
                            // progress 0 and 1 and peaks at 1 when progress is 0.5. Example:
                            // progress 0.25 gives 0.75, so 16 ms elapsed with scale 2 scrolls by
                            // 16 × 0.75 × 2 = 24.
                            float easedProgress = progress * progress * -4.0f;
                            float scrollDelta = ((float) (millis - anim.lastTime)) * (easedProgress + (progress * 4.0f)) * anim.scale;
                            anim.lastTime = millis;
                            // The cast drops the fraction toward zero each frame, so 2.9 scrolls
                            // by 2 and −0.7 scrolls by 0; the remainder is not carried over.
                            int scrolledListBy = (int) scrollDelta;
                            scroller.listView.scrollListBy(scrolledListBy);
                            Field field = ViewFields.reflectedField;
                            // Posting on the next animation frame keeps scrolling going until one
                            // of the checks above clears the animating flag.
                            view.postOnAnimation(this);
                        } else {
                            animating = false;
                        }
                    } else {
                        animating = false;
                    }
                    scroller.animating = animating;
                    return;
                }
                return;
            case 7:
                ((PendingWork) obj).execute();
                throw null;
            case 8:
                FastScrollbar scrollbar = (FastScrollbar) obj;
                ValueAnimator valueAnimator = scrollbar.fadeAnimator;
                int state = scrollbar.animationState;
                // Only states 1 and 2 start a fade-out; state 1 first cancels the animation
                // already running, and any other state returns unchanged.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                // Setting state 3 before starting means another run during this fade returns at
                // the check above instead of restarting it.
                scrollbar.animationState = 3;
                Float current = (Float) valueAnimator.getAnimatedValue();
                // The fade starts from the current animated value, so a partly faded bar still
                // reaches 0 in 500 ms.
                valueAnimator.setFloatValues(current, 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 9:
                RecyclerView recyclerView = (RecyclerView) obj;
                // Nothing happens when the RecyclerView has no item animation, or when the pending
                // removal, move, change and addition lists are all empty.
                ItemAnimation itemAnimation = recyclerView.H;
                if (itemAnimation != null) {
                    ListItemAnimator animator = (ListItemAnimator) itemAnimation;
                    ArrayList removals = animator.pendingRemovals;
                    ArrayList additionBatches = animator.additionsBatches;
                    ArrayList changeBatches = animator.changesBatches;
                    ArrayList moveBatches = animator.movesBatches;
                    // Emptiness is recorded before any list is cleared, because later steps test
                    // these flags after the pending lists have been emptied.
                    boolean noRemovals = removals.isEmpty();
                    ArrayList moves = animator.pendingMoves;
                    boolean noMoves = moves.isEmpty();
                    ArrayList changes = animator.pendingChanges;
                    boolean noChanges = changes.isEmpty();
                    ArrayList additions = animator.pendingAdditions;
                    boolean noAdditions = additions.isEmpty();
                    if (!noRemovals || !noMoves || !noAdditions || !noChanges) {
                        Iterator removalIterator = removals.iterator();
                        if (removalIterator.hasNext()) {
                            removalIterator.next().getClass();
                            throw new ClassCastException();
                        }
                        removals.clear();
                        if (!noMoves) {
                            // Pending moves are copied into a new batch, and the pending list is
                            // cleared, so moves queued afterwards collect separately from this
                            // batch.
                            ArrayList moveBatch = new ArrayList();
                            moveBatch.addAll(moves);
                            moveBatches.add(moveBatch);
                            moves.clear();
                            if (!noRemovals) {
                                Casts.failCast(moveBatch.get(0));
                                throw null;
                            }
                            Iterator moveIterator = moveBatch.iterator();
                            if (moveIterator.hasNext()) {
                                Casts.failCast(moveIterator.next());
                                throw null;
                            }
                            // Once its items are handled, the batch is emptied and dropped from
                            // moveBatches so it is not processed again.
                            moveBatch.clear();
                            moveBatches.remove(moveBatch);
                        }
                        if (!noChanges) {
                            // Changes are batched the same way as moves: copied, recorded in
                            // changeBatches, and the pending list cleared.
                            ArrayList changeBatch = new ArrayList();
                            changeBatch.addAll(changes);
                            changeBatches.add(changeBatch);
                            changes.clear();
                            if (!noRemovals) {
                                Casts.failCast(changeBatch.get(0));
                                throw null;
                            }
                            if (changeBatch.size() > 0) {
                                Casts.failCast(changeBatch.get(0));
                                throw null;
                            }
                            changeBatch.clear();
                            changeBatches.remove(changeBatch);
                        }
                        if (!noAdditions) {
                            // Additions follow the same copy-and-clear pattern, recorded in
                            // additionBatches.
                            ArrayList additionBatch = new ArrayList();
                            additionBatch.addAll(additions);
                            additionBatches.add(additionBatch);
                            additions.clear();
                            if (!noRemovals || !noMoves || !noChanges) {
                                long changeDelay = 0;
                                long moveDelay = noMoves ? 0L : animator.moveDuration;
                                if (!noChanges) {
                                    changeDelay = animator.changeDuration;
                                }
                                Math.max(moveDelay, changeDelay);
                                Object viewHolder = additionBatch.get(0);
                                viewHolder.getClass();
                                throw new ClassCastException();
                            }
                            Iterator additionIterator = additionBatch.iterator();
                            if (!additionIterator.hasNext()) {
                                additionBatch.clear();
                                additionBatches.remove(additionBatch);
                                return;
                            } else {
                                additionIterator.next().getClass();
                                throw new ClassCastException();
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 10:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) obj;
                staggeredGridLayoutManager.J();
                return;
            case 11:
                PopupListView popupListView = (PopupListView) obj;
                // Clearing the field first means the view no longer holds this task as pending
                // when its drawable state is refreshed.
                popupListView.pendingRunnable = null;
                popupListView.drawableStateChanged();
                return;
            default:
                // The toolbar's menu view and its presenter may each be null; in either case the
                // task returns without doing anything.
                ActionMenuView actionMenuView = ((Toolbar) obj).e;
                if (actionMenuView != null) {
                    MenuPresenter presenter = actionMenuView.w;
                    if (presenter != null) {
                        presenter.showMenu();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
