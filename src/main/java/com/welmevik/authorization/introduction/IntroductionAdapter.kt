/*
 * Feeds introduction slides into a RecyclerView-backed pager: onCreateViewHolder inflates one
 * data-bound item layout per holder, and onBindViewHolder copies the image, title and description
 * of the slide at the given position into it.
 */
package com.welmevik.authorization.introduction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.authorization.R
import com.welmevik.authorization.databinding.ItemIntroductionBinding

/**
 * The list is the caller's own ArrayList, so the item count follows its current size.
 */
class IntroductionAdapter(private val list: ArrayList<IntroductionSliderProps>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates IntroductionViewHolder; a holder
        // of another type would throw ClassCastException.
        holder as IntroductionViewHolder
        val slideData = list[position]
        holder.binding.imageSlideIcon.setImageResource(slideData.imageIcon)
        holder.binding.title.text = slideData.title
        holder.binding.description.text = slideData.description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemIntroductionBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_introduction, parent, false)
        return IntroductionViewHolder(binding)
    }

    inner class IntroductionViewHolder(val binding: ItemIntroductionBinding) : RecyclerView.ViewHolder(binding.root)
}
