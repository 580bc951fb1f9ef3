// Stand-in for the car app library model: a row of a list or a pane.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

public final class Row implements Item {
    private final CarText title;
    private final List<CarText> texts;
    private final OnClickDelegateImpl onClickDelegate;
    private final Metadata metadata;

    Row(N_2 builder) {
        this.title = builder.title;
        this.texts = new ArrayList<>(builder.texts);
        this.onClickDelegate = builder.e;
        this.metadata = builder.f;
    }

    public CarText getTitle() {
        return title;
    }

    public List<CarText> getTexts() {
        return texts;
    }

    /** No row of this app sets an image. */
    public Object getImage() {
        return null;
    }

    public int getRowImageType() {
        // Fixed in this stub; the library returns the image type set on the row's builder.
        return 0;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public OnClickDelegateImpl getOnClickDelegate() {
        return onClickDelegate;
    }
}
