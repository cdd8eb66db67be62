/*
 * Binding for one message row. Each binding pass hands the held ChatMessage to the avatar and
 * status adapters, and shows or hides the line view based on the message status. setStatusInfo and
 * invalidateAll each set a bit in dirtyFlags and request a rebind. executeBindings snapshots and
 * clears the flags under the lock, works out the line visibility, then applies all three updates
 * together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.text.suvft.conversation.prank.R;

import model.ChatMessage;
import enums.MessageStatus;
import adapter.BindingAdapters;
import androidx.databinding.DataBindingComponent;

public class MessageItemBinding extends MessageItemBase {

    /**
     * Only the content layout and the date text need explicit slots. Slots 0 to 3 come from the
     * layout's binding tags, and the constructor casts each index to its view type.
     */
    public static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.myLayoutContent, 4);
        viewIndices.put(R.id.myTextViewDate, 5);
    }

    public long dirtyFlags;

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndices));
    }

    private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[4],
                (LinearLayoutCompat) bindings[0], (TextView) bindings[5], (View) bindings[1]);
        // Overwritten by invalidateAll below with 0x2, which falls inside the 0x3 mask, so the
        // first pass binds everything.
        dirtyFlags = -1L;
        this.avatarImage.setTag((Object)null);
        this.statusImage.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        this.viewLine.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock that setStatusInfo also takes, so a message
        // set during this pass leaves its own bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int messageSentStatusSentValue = 0;
        MessageStatus messageDelivered = null;
        boolean messageSentStatusSent = false;
        ChatMessage message_ = null;
        int androidxDatabindingViewDataBindingSafeUnboxMessageSentStatusSentGoneViewGoneViewVisible = 0;
        message_ = this.message;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null message leaves the status null, which counts as ordinal 0 below, so the
                // line is hidden and both adapters receive null.
                if(message_ != null) {
                    // read message.status
                    messageDelivered = message_.status;
                }


                // the first status value (also used when there is none) hides the view
                messageSentStatusSent = ((messageDelivered != null) ? messageDelivered.ordinal() : messageSentStatusSentValue) == 0;
                // These bits only mark the chosen branch in the local copy; the field itself was
                // already cleared.
                if((dirtyFlags & 0x3L) != 0) {
                    if(messageSentStatusSent) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // Example: a status with ordinal 2 gives false, so the line is VISIBLE. Ordinal 0
                // gives GONE, which also removes the line from the layout.
                if(messageSentStatusSent) {
                    androidxDatabindingViewDataBindingSafeUnboxMessageSentStatusSentGoneViewGoneViewVisible = View.GONE;
                }
                else {
                    androidxDatabindingViewDataBindingSafeUnboxMessageSentStatusSentGoneViewGoneViewVisible = View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindAvatar(this.avatarImage, message_);
            BindingAdapters.bindStatus(this.statusImage, message_);
            this.viewLine.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMessageSentStatusSentGoneViewGoneViewVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

        @Override
        public void setStatusInfo(ChatMessage im) {

                this.message = im;
            synchronized(this) {
                    // Bit 0x1 means the message changed. Together with the invalidate bit 0x2 it
                    // forms the 0x3 mask tested in executeBindings.
                    dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
        }
}
