/*
 * The video player under the name the moments lists start it by ("urls", "position").
 */
package swb.jgm.ab;

public class VideoPlayActivity extends JI {
}
