/*
 * Concrete binding for the conversation header that looks up views by slot and records changes in
 * a bit mask. On each binding pass it pushes the conversation's image path to the avatar and a
 * formatted title to the title view. setConversation and invalidateAll each set a bit and request
 * a rebind. executeBindings takes and clears the mask under the lock, then updates both views
 * together when either bit is set.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvobex.messagetroll.widget.mainstatuslayout.MainStatusLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.text.suvft.conversation.prank.R;

import model.Conversation;
import adapter.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import y6.ConversationTitleFormatter;

public class ConversationHeaderBinding extends ConversationHeaderBase  {

    /**
     * Slot numbers for views looked up by id. Slots 0 to 2 (root, avatar, title) are filled by
     * mapBindings from the layout's own tags, and each number must match the cast index in the
     * constructor.
     */
    public static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.blurBg, 3);
        viewIndices.put(R.id.statusBar, 4);
        viewIndices.put(R.id.conversationBack, 5);
        viewIndices.put(R.id.conversationMoreAction, 6);
    }

    public long dirtyFlags;

    public ConversationHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndices));
    }

    private ConversationHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3],
                (RoundedImageView) bindings[1], (LinearLayout) bindings[5],
                (ImageView) bindings[6], (TextView) bindings[2], (MainStatusLayout) bindings[4],
                (ConstraintLayout) bindings[0]);
        // Starts with every bit set, but invalidateAll at the end replaces it with 0x2, which is
        // enough to match the 0x3 mask in executeBindings.
        dirtyFlags = -1L;
        this.avatarImage.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock that setConversation uses, so a
        // change made during this pass sets a fresh bit and gets another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String avatarUrl = null;
        Conversation conversation = mConversation;
        if ((dirtyFlags & 0x3L) != 0) {
                if(conversation != null) {
                    avatarUrl = conversation.imagePath;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.avatarImage, avatarUrl);

            TextView titleView = this.titleView;
            Context context = titleView.getContext();
            // This also runs when the conversation is null: the image loader then gets a null path
            // and the title formatter gets a null conversation.
            titleView.setText(ConversationTitleFormatter.formatTitle(context, conversation));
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
        public void setConversation(Conversation conversation) {

                this.mConversation = conversation;
            synchronized(this) {
                    // Bit 0x1 marks the conversation as changed. For example, flags 0 become 0x1,
                    // and 0x1 & 0x3 is non-zero, so the next pass rebinds both the avatar and the
                    // title.
                    dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }

}
