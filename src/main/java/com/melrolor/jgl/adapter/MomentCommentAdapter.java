/*
 * The comment list under a moment: CommentAdapter's styled "name 回复 name：text" lines, whose name
 * taps reach the owner's child-click listener.
 */
package com.melrolor.jgl.adapter;

public class MomentCommentAdapter extends CommentAdapter {
}
