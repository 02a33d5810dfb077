/*
 * Shows a contact list with an A–Z side index. onCreateView builds the list, the adapter and one
 * TextView per entry in words, then fills mBeans with sample names. Touching or dragging on the
 * index maps the finger's Y position to a letter through getNowIndex, and moveToSelectWord scrolls
 * the list to the first contact whose initial matches and highlights that letter in red. Initials
 * come from getFirst, which turns Chinese characters into the first letter of their pinyin and
 * keeps other characters as they are. The touch listener shares isToTop with getStartIndex, which
 * uses it to shift the found position by the list's header count.
 */
package com.jalvevo.wanna.activity.chat;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

public class ContactsFragment extends Fragment {

    /**
     * Index labels in display order. Position 0 ("#") means the top of the list, and each position
     * is also the child index in wordLinearLayout, so these entries must match the views built by
     * updateWordView.
     */
    private String[] words = { "#", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z" };

    private ListView mListView;

    private List<ContactsBean> mBeans;

    private ContactsAdapter mAdapter;
    private LinearLayout wordLinearLayout;

    public ContactsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_contacts, container,
                false);
        mListView = (ListView) layout.findViewById(R.id.listview_contacts_list);
        wordLinearLayout = (LinearLayout) layout
                .findViewById(R.id.layout_fragment_contacts_word);

        // mBeans must exist before the adapter is attached, because the list calls getCount, which
        // reads mBeans.size().
        mBeans = new ArrayList<ContactsBean>();

        mAdapter = new ContactsAdapter();
        mListView.setAdapter(mAdapter);

        // The index views must be built before the touch listener is attached, since onTouch and
        // moveToSelectWord look up each letter by child position.
        updateWordView();
        mListView.setOnScrollListener(mOnScrollListener);
        wordLinearLayout.setOnTouchListener(mOnTouchListener);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
            }
        });

        addTestData("1000", "Ada");
        addTestData("1001", "Bruno");
        addTestData("1002", "Cora");
        addTestData("1003", "Dmitri");
        addTestData("1004", "Elin");
        addTestData("1005", "Farid");
        addTestData("1006", "Greta");
        addTestData("1007", "Hugo");
        addTestData("1008", "Iris");
        addTestData("1009", "Jonas");
        addTestData("1010", "Kira");
        addTestData("1011", "Leon");

        // The sample rows are added after setAdapter, so the adapter is told to refresh. The names
        // run from A to L, so letters after L find no start row and leave the list where it is.
        mAdapter.notifyDataSetChanged();
        return layout;
    }

    private class ContactsBean {

        String userId;

        String userName;
        String icon;

    }

    private class ContactsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return mBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses recycled rows: a new row is inflated only when convertView is null, and its
            // Holder is stored as the view tag so later calls skip findViewById.
            Holder mHolder;
            ContactsBean info = mBeans.get(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.item_contacts, null);
                mHolder = new Holder();
                mHolder.nameTextView = (TextView) convertView
                        .findViewById(R.id.textview_contacts_name);
                convertView.setTag(mHolder);

            } else {
                mHolder = (Holder) convertView.getTag();
            }
            mHolder.nameTextView.setText(info.userName);
            return convertView;
        }

        private class Holder {

            TextView nameTextView;
        }
    }

    private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // Converts the adapter position to an index into mBeans; a negative value means a
            // header row is at the top, which is treated as the "#" section.
            int mFirstVisibleItem = firstVisibleItem
                    - mListView.getHeaderViewsCount();
            if (mBeans != null && mBeans.size() > 0) {
                String pinyin;
                if (mFirstVisibleItem < 0) {
                    pinyin = "#";
                } else {
                    pinyin = mBeans.get(mFirstVisibleItem).userName
                            .substring(0, 1).toUpperCase();
                }
                if (pinyin != null && !pinyin.isEmpty()) {
                    String firstpinyin = getFirst(pinyin.substring(0, 1))
                            .toUpperCase();

                }

            }
        }
    };
    private boolean isToTop = false;
    /**
     * Returns true for every event so the index keeps receiving MOVE and UP after DOWN; UP turns
     * the last selected letter back to black.
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        private int y = 0;
        private int index;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    y = (int) event.getRawY();
                    index = getNowIndex(y, false);
                    index = moveToSelectWord(index);
                    break;
                case MotionEvent.ACTION_UP:
                    TextView textView = (TextView) wordLinearLayout
                            .getChildAt(index);
                    textView.setTextColor(Color.BLACK);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // isToTop is true when the finger moved up since the previous event, that is,
                    // when the raw Y got smaller.
                    isToTop = y - event.getRawY() > 0 ? true : false;
                    y = (int) event.getRawY();
                    index = getNowIndex(y, isToTop);
                    index = moveToSelectWord(index);
                    break;
            }
            return true;
        }
    };

    /**
     * Maps a screen Y to a slot in words by dividing the index view's height into words.length
     * equal bands, clamped to 0..words.length-1. Example: height 540, top at 100 and y 160 give
     * 60*27/540 = 3, "C"; when moving up, one band (20) is added, so 80*27/540 = 4, "D".
     */
    private int getNowIndex(int y, boolean isToTop) {

        int index;
        int[] location = new int[2];
        wordLinearLayout.getLocationInWindow(location);
        int mHeight = isToTop ? wordLinearLayout.getHeight() / words.length : 0;
        index = (y - location[1] + mHeight) * words.length
                / wordLinearLayout.getHeight();

        if (index < 0) {
            index = 0;
        }

        if (index >= words.length) {
            index = words.length - 1;
        }

        return index;
    }

    /**
     * Index 0 always scrolls to the first row; other letters scroll only if getStartIndex finds a
     * contact, otherwise the list stays put. All labels are then repainted, with the chosen one in
     * red.
     */
    private int moveToSelectWord(int index) {
        if (index == 0) {
            mListView.setSelection(0);
        } else {
            String word = words[index];
            int startIndex = getStartIndex(word);
            if (startIndex != -1) {
                mListView.setSelection(startIndex);
            }
        }

        for (int i = 0; i < words.length; i++) {
            TextView textView = (TextView) wordLinearLayout.getChildAt(i);
            if (i == index) {
                textView.setTextColor(Color.RED);
            } else {
                textView.setTextColor(Color.BLACK);
            }
        }

        return index;
    }

    /**
     * Returns the list position of the first contact whose initial begins with word, or -1 if
     * there is none. Each userName must be non-empty, because substring(0, 1) is taken. The header
     * count is subtracted when the last drag was upward and added otherwise; with no headers both
     * give i.
     */
    private int getStartIndex(String word) {
        for (int i = 0; i < mBeans.size(); i++) {
            String pinyin = mBeans.get(i).userName.substring(0, 1);
            pinyin = getFirst(pinyin).toUpperCase();
            if (pinyin.isEmpty()) {
                pinyin = "";
            }

            if (pinyin.indexOf(word) == 0) {
                return isToTop ? (i - mListView.getHeaderViewsCount()) : (i + mListView
                        .getHeaderViewsCount());
            }
        }
        return -1;
    }

    /**
     * Builds an initials string one character at a time. PinyinHelper returns null for characters
     * that are not Chinese, and those are kept as they are; for Chinese characters the first
     * letter of the first reading is used. "Ada".substring(0, 1) gives "A", and empty input gives
     * "".
     */
    private String getFirst(String chinese) {
        String pinyin = "";
        if (chinese.isEmpty()) {
            pinyin = "";
        } else {
            for (int j = 0; j < chinese.length(); j++) {
                char word = chinese.charAt(j);
                // 提取汉字的首字母
                String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);
                if (pinyinArray != null) {
                    pinyin += pinyinArray[0].charAt(0);
                } else {
                    pinyin += word;
                }
            }
        }
        return pinyin;
    }

    /**
     * Rebuilds the index from words, removing old children first so repeated calls don't duplicate
     * them; the add order keeps child i equal to words[i], and setId(i) gives each label its slot
     * number as its id.
     */
    private void updateWordView() {
        wordLinearLayout.removeAllViews();
        for (int i = 0; i < words.length; i++) {
            LayoutInflater mInflater = LayoutInflater.from(getActivity());
            TextView textView = (TextView) mInflater.inflate(
                    R.layout.item_contact_word, null);
            textView.setTag(words[i]);
            textView.setText(words[i]);
            textView.setId(i);
            wordLinearLayout.addView(textView);
        }
    }

    /**
     * Only userName is stored; userId and icon stay null.
     */
    private void addTestData(String userId, String userName) {

        ContactsBean bean = new ContactsBean();
        bean.userName = userName;

        mBeans.add(bean);
    }

}
