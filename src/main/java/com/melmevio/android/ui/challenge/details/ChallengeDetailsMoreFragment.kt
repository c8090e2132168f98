/*
 * Shows the challenge passed in through the navigation arguments once the view model reports the
 * Loaded state. The view model comes from a plain ViewModelProvider, and the binding is inflated
 * through the inflate reference handed to the base class. render fills in the title and the
 * description with tags removed. When there is no video URL, it also loads an image into a stub.
 * getVideoUrl and getTextureView give the base class the video URL, or null, and a TextureView
 * inflated from a stub.
 */
package com.melmevio.android.ui.challenge.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentChallengeDetailsMoreBinding
import challengedetails.ChallengeDetailsMoreUiState
import challengedetails.Loaded
import challengedetails.MoreFragmentBase
import challengedetails.UriResolver
import app.ui.NavigateBackAction
import app.formatting.ChallengeTitleFormatter
import base.UiEvent

class ChallengeDetailsMoreFragment :
    MoreFragmentBase<ChallengeDetailsMoreUiState, ChallengeDetailsMoreViewModel, FragmentChallengeDetailsMoreBinding>() {
    companion object { const val INITIAL_VALUE = 0 }

    /**
     * Set in onViewCreated, so a render call that reaches the title line before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var challengeNameFormatter: ChallengeTitleFormatter
    val args: UriResolver by navArgs()


    /**
     * The base class handles the event first, and only NavigateBackAction adds its own step here.
     */
    override fun handleEvent(event: UiEvent) {
        super.handleEvent(event)
        when (event) {
            is NavigateBackAction -> findNavController().popBackStack()
            else -> { }
        }
    }


    override fun createViewModel(): ChallengeDetailsMoreViewModel {
        return androidx.lifecycle.ViewModelProvider(this).get(ChallengeDetailsMoreViewModel::class.java)
    }

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentChallengeDetailsMoreBinding =
        FragmentChallengeDetailsMoreBinding::inflate

    override fun onViewCreated(view: View, arguments: Bundle?) {
        super.onViewCreated(view, arguments)

        challengeNameFormatter = ChallengeTitleFormatter(requireContext())
    }

    override fun render(state: ChallengeDetailsMoreUiState) {
        when (state) {
            Loaded -> {
                // Skips the whole render when the fragment has no view.
                view?.let {
                    val challenge = args.challenge
                    binding.title.text =
                        challengeNameFormatter.buildTitle(challenge)

                    // strip HTML tags from the description
                    challenge.description?.let {
                        // The lazy pattern removes each tag on its own, so "<p>Run 5k</p>" becomes
                        // "Run 5k", and a null description leaves the text unchanged.
                        binding.description.text =
                            StringBuilder(it.trim().replace("\\<.*?>".toRegex(), ""))
                    }

                    if (challenge.videoURL.isBlank()) {
                        // The image is shown only when the video URL is blank, and the placeholder
                        // appears both while loading and on failure.
                        binding.imageView.inflate().also {
                            if(it is ImageView) {
                                val imageUrl = challenge.imageURL
                                it.load(imageUrl) {
                                    placeholder(R.drawable.ic_placeholder)
                                    error(R.drawable.ic_placeholder)
                                    crossfade(true)
                                }
                            }
                        }
                    }

                    // The icon depends on isClose, but both back buttons always pop the back
                    // stack.
                    val backIcon = if (args.isClose) R.drawable.ic_close_x else R.drawable.ic_back
                    binding.buttonBack.setImageDrawable(ResourcesCompat.getDrawable(resources, backIcon, null))
                    binding.buttonBack.setOnClickListener { findNavController().popBackStack() }
                    binding.buttonBackBottom.setOnClickListener { findNavController().popBackStack() }
                }
            }
        }
    }

    /**
     * Blank values such as "  " give null.
     */
    override fun getVideoUrl() = if (!args.challenge.videoURL.isBlank()) {
        args.challenge.videoURL
    } else {
        null
    }

    override fun getTextureView(): TextureView {
        return binding.videoView.inflate() as TextureView
    }
}
