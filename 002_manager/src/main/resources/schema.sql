-- 设备组与设备表,连接数据库时执行(可重复执行)
CREATE TABLE IF NOT EXISTS device_group (
    id   SERIAL PRIMARY KEY,
    name VARCHAR(64) NOT NULL
);
CREATE UNIQUE INDEX IF NOT EXISTS device_group_name ON device_group (name);

CREATE TABLE IF NOT EXISTS device (
    id       SERIAL PRIMARY KEY,
    group_id INTEGER,
    name     VARCHAR(64),
    mac      VARCHAR(32),
    CONSTRAINT fk_device_group_id FOREIGN KEY (group_id) REFERENCES device_group (id) ON DELETE SET NULL
);
CREATE UNIQUE INDEX IF NOT EXISTS device_mac ON device (mac);
