package app.ui.widget.state.option;

/**
 * Stand-in for XUI's StateLayout options under the name that the comment screen imports: the
 * message and image of a state.
 */
public class StateOptions {
    public String message;
    public int image;

    public StateOptions message(String message) {
        this.message = message;
        return this;
    }

    public StateOptions image(int image) {
        this.image = image;
        return this;
    }
}
