/*
 * Shows the user's gallery items in a grid and lets them open one, or switch to a selection mode
 * where items are checked for the top and bottom bar buttons. photoList is shared state: the
 * adapter renders it, and selection lives in each Gallery's isEditMode and isChecked flags, which
 * item clicks and setSelectionMode change before asking the adapter to redraw. onCreate builds the
 * adapter and view model and observes galleries and state; onViewCreated then triggers
 * loadGalleries. Because setupViews hands photoAdapter to the RecyclerView, it only gets a working
 * grid once onCreate has run. handleDeleteError turns a failed delete into a system confirmation
 * or an error state.
 */
package com.torvobex.messagetroll.ui.screen.myphoto

import android.app.RecoverableSecurityException
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.PhotoAdapter
import app.binding.PhotoPickerBase
import app.gallery.DispatchCallback
import app.model.AppState
import app.navigation.TimeUtil
import app.photo.GalleryViewModel
import app.photo.PhotoActionListener
import app.photo.PhotoClickListener
import app.state.StateObserver
import app.ui.binding.BindingFragment
import app.util.GridUtil
import com.torvobex.messagetroll.data.model.Gallery
import com.torvobex.messagetroll.mainactivity.MainActivity
import com.torvobex.messagetroll.util.PermissionUtil
import com.text.suvft.conversation.prank.R
import java.util.ArrayList

class MyPhotoFragment : BindingFragment<PhotoPickerBase>() {

    /**
     * Changed only through setSelectionMode; the back callback and updateTitle read it.
     */
    private var selectionMode = false
    val photoList: MutableList<Gallery> = mutableListOf()
    var photoAdapter: PhotoAdapter? = null
    var spanCount = 3
    /**
     * -1 means no item is remembered; it is used only in restricted mode to keep at most one item
     * checked.
     */
    var lastSelectedIndex = -1
    var viewModel: GalleryViewModel? = null

    /**
     * In selection mode, back leaves selection mode and keeps the user on this screen.
     */
    var backPressedCallback = object : OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            if (selectionMode){
                setSelectionMode(false)
            } else {
             binding!!.root.findNavController().navigateUp()}
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_photo
    }
    override fun setupViews() {
        updateTitle(DEFAULT_VALUE)
        binding!!.backButton.setOnClickListener(PhotoClickListener(this, 0))
        binding!!.selectButton.setOnClickListener(PhotoActionListener(this, 0))
        binding!!.closeButton.setOnClickListener(PhotoClickListener(this, 1))
        binding!!.deleteButton.setOnClickListener(PhotoActionListener(this, 1))
        binding!!.shareButton.setOnClickListener(PhotoClickListener(this, 2))
        // Restricted mode hides select-all and never wires it, which fits the single-item
        // selection enforced in onItemClick.
        if (!PermissionUtil.isRestrictedMode()) {
            binding!!.selectAllButton.setOnClickListener(PhotoActionListener(this, 2))
        } else {
            binding!!.selectAllIcon.visibility = View.INVISIBLE
            binding!!.selectAllButton.visibility = View.INVISIBLE
        }
        binding!!.photoRecyclerView.apply {
            setHasFixedSize(true)
            updateSpanCount()
            layoutManager = GridLayoutManager(this@MyPhotoFragment.context, spanCount)
            adapter = photoAdapter
        }
    }

    /**
     * Returns the checked items in list order, or an empty list when none are checked.
     */
    fun getSelectedGalleries(): ArrayList<Gallery> {
        val selectedGalleries = arrayListOf<Gallery>()
        photoList.forEach {
            if (it.isChecked) {
                selectedGalleries.add(it)
            }
        }
        return selectedGalleries
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photoAdapter = PhotoAdapter(photoList, object : PhotoAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                if (!photoList[position].isEditMode) {
                    val action = TimeUtil.ImageDirections(photoList[position])
                    binding!!.root.findNavController().navigate(action)
                } else {
                    if (PermissionUtil.isRestrictedMode()){
                        // Example: item 2 is checked and item 5 is tapped, so item 2 is unchecked
                        // and redrawn, then item 5 is toggled on; tapping item 5 again just
                        // toggles it off.
                        if ( lastSelectedIndex != - 1 && lastSelectedIndex != position) {
                            photoList[lastSelectedIndex].isChecked = false
                            photoAdapter!!.notifyItemChanged(lastSelectedIndex)
                        }
                        lastSelectedIndex = position
                    }
                    photoList[position].isChecked = !photoList[position].isChecked
                    val selectedCount = countSelected()
                    updateTitle(selectedCount)
                    // With nothing checked, the bottom bar goes back to its start state; otherwise
                    // it opens.
                    if (selectedCount == 0) {
                        binding!!.bottomMotionLayout.transitionToState(R.id.photoStart)
                    } else {
                        binding!!.bottomMotionLayout.transitionToState(R.id.photoEnd)
                        // True only when every item is checked, for example 4 of 4.
                        binding!!.setAllSelected(selectedCount == photoList.size)
                    }
                    photoAdapter!!.notifyItemChanged(position)
                }
            }
        })

        // Tied to this fragment, so the dispatcher drops the callback when the fragment goes.
        // The onPause/onResume toggling stops it handling back while another screen is in front.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        viewModel = ViewModelProvider(viewModelStore, GalleryViewModel.Factory(mainActivity!!.application)).get(GalleryViewModel::class.java)
        viewModel!!.galleries.observe(this, DispatchCallback(this))
        viewModel!!.state.observe(this, StateObserver(this))
    }

    override fun onPause() {
        super.onPause()
        backPressedCallback.isEnabled = false
    }
    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel!!.loadGalleries()
    }

    /**
     * The column count depends on screen width, so a new layout manager is built and every item is
     * rebound.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateSpanCount()
        binding!!.photoRecyclerView.layoutManager = GridLayoutManager(context, spanCount)
        photoAdapter!!.notifyDataSetChanged()
    }

    fun setSelectionMode(mode: Boolean) {
        selectionMode = mode
        // Each call, entering or leaving, clears every check and the remembered index, so
        // selection always starts empty.
        lastSelectedIndex = -1
        photoList.forEach {
            it.isEditMode = selectionMode
            it.isChecked = false
        }
        updateTitle(DEFAULT_VALUE)
        if (selectionMode){
            binding!!.topMotionLayout.transitionToState(R.id.topPhotoEnd)
        } else {
            binding!!.topMotionLayout.transitionToState(R.id.topPhotoStart)
            // Only leaving also resets the bottom bar, since no item can still be checked.
            binding!!.bottomMotionLayout.transitionToState(R.id.photoStart)
        }
        photoAdapter!!.notifyDataSetChanged()
    }

    fun countSelected(): Int {
        var selectedCount = 0
        photoList.forEach {
            if (it.isChecked){
                selectedCount ++
            }
        }
        return selectedCount
    }

    fun updateSpanCount () {
        // The dimension is in pixels and is truncated to an Int before the column count is worked
        // out.
        val itemWidth = resources.getDimension(R.dimen.item_media_width).toInt()
        spanCount = GridUtil.calculateSpanCount(requireContext(), itemWidth)
    }

    fun handleDeleteError(e: Throwable) {
        // MediaStore.createDeleteRequest exists only from API 30, and it covers every selected URI
        // in one system prompt; each selected Gallery must have a non-null uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && e is RecoverableSecurityException) {
            val contentResolver = mainActivity!!.contentResolver
            val galleries = getSelectedGalleries()
            val uris = ArrayList<Uri>()
            galleries.forEach {
                uris.add(it.uri!!)
            }

            val editPendingIntent = MediaStore.createDeleteRequest(
                contentResolver,
                uris
            )

            val intentSender = editPendingIntent.intentSender
            // request code of the system delete confirmation
            mainActivity!!.startIntentSenderForResult(
                intentSender, MainActivity.REQUEST_DELETE,
                null, 0, 0, 0, null
            )
        } else if (PermissionUtil.isScopedStorageRequired() && e is RecoverableSecurityException) {
            // Here the exception's own user action is launched instead of a request built from the
            // selection.
            val intentSender = e.userAction.actionIntent.intentSender
            mainActivity!!.startIntentSenderForResult(intentSender, MainActivity.REQUEST_DELETE,
                null, 0, 0, 0, null)
        } else {
            // Any other failure is posted as an AppState on the state LiveData, which
            // StateObserver receives.
            viewModel!!.state.value = AppState(true, 3, null, null)
        }
    }
    /**
     * With DEFAULT_VALUE (0) in selection mode, the title shows a prompt; in restricted mode a
     * non-zero count leaves the title as it was.
     */
    fun updateTitle(selectedCount: Int) {
        if (selectionMode) {
            if (selectedCount == 0) {
                if (PermissionUtil.isRestrictedMode()) binding!!.titleText.setText(R.string.select_one_item)
                else binding!!.titleText.setText(R.string.select_items)
            } else {
                if (!PermissionUtil.isRestrictedMode()) binding!!.titleText.text = "$selectedCount"
            }
        } else binding!!.titleText.setText(R.string.my_photo_title)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
