/*
 * Plain holder for one onboarding page's text and image resource id; the setters only assign and
 * check nothing.
 */
package model;

/** One onboarding page: title, description and image. */
public class OnboardingItem {

    public String title;
    public String description;
    public int imageRes;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageResId(int imageRes) {
        this.imageRes = imageRes;
    }
}
