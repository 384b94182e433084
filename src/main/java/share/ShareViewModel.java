package share;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds the text that the Share screen shows.
 */
public final class ShareViewModel {
    /**
     * The value is set at construction, so an observer that attaches later still receives it as
     * soon as it is active.
     */
    public final MutableLiveData<String> text = new MutableLiveData<>();

    public ShareViewModel() {
        this.text.setValue("This is share fragment");
    }
}
