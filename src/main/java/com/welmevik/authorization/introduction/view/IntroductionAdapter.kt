/*
 * Shows each IntroductionSliderProps as one page. onCreateViewHolder inflates item_introduction
 * into an IntroductionViewHolder, and onBindViewHolder copies the slide's image, title and
 * description into that binding.
 */
package com.welmevik.authorization.introduction.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.welmevik.authorization.databinding.ItemIntroductionBinding
import com.welmevik.authorization.introduction.IntroductionSliderProps
import com.welmevik.pro.R

class IntroductionAdapter(list: ArrayList<IntroductionSliderProps>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the caller's ArrayList reference as a read-only List, so items the caller adds later
     * still count in getItemCount.
     */
    val list: List<IntroductionSliderProps> = list

    inner class IntroductionViewHolder(val binding: ItemIntroductionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val introductionSliderProps = list[position]
        (holder as IntroductionViewHolder).binding.apply {
            imageSlideIcon.setImageResource(introductionSliderProps.imageIcon)
            title.text = introductionSliderProps.title
            description.text = introductionSliderProps.description
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return IntroductionViewHolder(DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_introduction,
            parent,
            false
        ))
    }
}
