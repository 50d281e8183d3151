package com.jalsaro.ringtones.data.viewmodel.ringtones;

import collections.ListHelper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.s_2;

import response.RingtoneResponse;

import threads.DispatcherHolder;

import kotlin.Pair;

/**
 * currentIndex starts at 0 by Java default, before any ringtone has been posted to
 * currentRingtone.
 */
public final class RingtonesViewModel extends ViewModel
{
    public final MutableLiveData progress;
    public final RingtoneResponse ringtoneResponse;
    public int currentIndex;

    public final MutableLiveData currentRingtone;

    public RingtonesViewModel(RingtoneResponse response)
    {
        this.progress = new MutableLiveData();
        this.currentRingtone = new MutableLiveData();
        this.ringtoneResponse = response;
        // Fetching starts as soon as the view model is built. It runs on the background
        // dispatcher, so the list may still be empty when nextRingtone is first called.
        kotlinx.coroutines.a_2.c(s_2.h(this), DispatcherHolder.background, new ViewModelRingtones$fetchingRingtones$1(this, null), 2);
    }
    public final void nextRingtone()
    {
        Pair<Integer, Object> nextRingtone;

        // An index outside the list falls back to position 0. Inside it, the size is at least 1,
        // so the modulo never divides by zero. With 3 ringtones and currentIndex 2, the next index
        // is (2 + 1) % 3 = 0.
        if (this.currentIndex >= 0 && this.currentIndex < this.ringtoneResponse.ringtones.size())
        {
            int newIndex = ((this.currentIndex + 1) % this.ringtoneResponse.ringtones.size());
            nextRingtone = new Pair<>(newIndex, this.ringtoneResponse.ringtones.get(newIndex));
        }
        else
        {
            nextRingtone = new Pair<>(0, ListHelper.first(this.ringtoneResponse.ringtones));
        }

        this.currentIndex = (nextRingtone.t).intValue();
        this.currentRingtone.f(nextRingtone.u);
    }
}
