/*
 * Builds the grid of one category from a fixed table. The "type" extra picks a string of TYPES,
 * which is split into title and folder pairs, and getItem turns each pair into an ImageItem.
 * Tapping an entry opens PlayActivity with that item.
 */
package jalsara.princess.dfudc.fashion.activity;

import android.content.Intent;
import android.os.Bundle;

import jalsara.princess.dfudc.fashion.R;
import jalsara.princess.dfudc.fashion.bean.ImageItem;
import jalsara.princess.dfudc.fashion.plugin.MyGridView;
import jalsara.princess.dfudc.fashion.util.MainImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class TypeActivity extends BaseActivity {

    // Title and folder pairs of each category, in the order of MainActivity's type values 0 to 5.
    private static final String[] TYPES = {
            "蜗牛 woniu 乌龟 wugui 鸭子 yazi 蛇 she 袋鼠 daishu 熊猫 xingmao 猫头鹰 maotouying 小猫 xiaomao 鱼 yu2 鹿 lu "
                    + "无尾熊 wuweixong 小马 xiaoma 猎豹 liebao 骆驼 luotuo",
            "狼 ktlang 猪 ktzhu",
            "西瓜 sgxigua 梨 sgli 樱桃 sgyingtao 蓝莓 sglanmei 草莓 sgcaomei 葡萄 sgputao 菠萝 sgbuoluo",
            "洋葱 scyangcong",
            "蛇 she 小马 xiaoma 猪 ktzhu",
            "狼 ktlang 猪 ktzhu 鹿 lu 无尾熊 wuweixong 小马 xiaoma 菠萝 sgbuoluo 猎豹 liebao 骆驼 luotuo"};

    private List<ImageItem> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.type);

        // A missing extra gives 0, and a value outside 0 to 5 throws. Tokens alternate title and
        // folder, so "狼 ktlang 猪 ktzhu" gives 狼 with ktlang and 猪 with ktzhu.
        String[] type = TYPES[getIntent().getIntExtra("type", 0)].split(" ");
        for (int i = 0; i < type.length; i += 2) {
            list.add(getItem(type[i], type[i + 1]));
        }

        MyGridView typeGridView = findViewById(R.id.type_gridview);
        typeGridView.setAdapter(new MainImageAdapter(this, list));
        // position indexes list directly because the adapter was built on the same list in the
        // same order.
        typeGridView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, PlayActivity.class).putExtra("item", list.get(position))));
    }
}
