/*
 * The video player under the name the moments lists start it by ("urls", "position").
 */
package swb.jgm.activity;

import swb.jgm.ab.JI;

public class VideoPlayActivity extends JI {
}
